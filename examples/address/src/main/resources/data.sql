insert into state (id, name, uf) values (1, 'São Paulo', 'SP');
insert into state (id, name, uf) values (2, 'Rio de Janeiro', 'RJ');
insert into state (id, name, uf) values (3, 'Minas Gerais', 'MG');

insert into city (id, name, state_id) values (1, 'São Paulo', 1);
insert into city (id, name, state_id) values (2, 'Campinas', 1);
insert into city (id, name, state_id) values (3, 'Rio de Janeiro', 2);
insert into city (id, name, state_id) values (4, 'Belo Horizonte', 3);

insert into neighborhood (id, name, city_id) values (1, 'Bela Vista', 1);
insert into neighborhood (id, name, city_id) values (2, 'Consolação', 1);
insert into neighborhood (id, name, city_id) values (3, 'Centro', 2);
insert into neighborhood (id, name, city_id) values (4, 'Copacabana', 3);
insert into neighborhood (id, name, city_id) values (5, 'Funcionários', 4);

insert into street_address (id, street_name, cep, neighborhood_id) values (1, 'Avenida Paulista', '01310100', 1);
insert into street_address (id, street_name, cep, neighborhood_id) values (2, 'Rua Treze de Maio', '01327000', 1);
insert into street_address (id, street_name, cep, neighborhood_id) values (3, 'Rua Augusta', '01305000', 2);
insert into street_address (id, street_name, cep, neighborhood_id) values (4, 'Avenida Francisco Glicério', '13012000', 3);
insert into street_address (id, street_name, cep, neighborhood_id) values (5, 'Avenida Atlântica', '22021001', 4);
insert into street_address (id, street_name, cep, neighborhood_id) values (6, 'Praça da Liberdade', '30140010', 5);
